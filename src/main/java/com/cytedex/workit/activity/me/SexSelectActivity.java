/*
 * Lets the user choose male or female. The "sex" extra preselects a button, checking a button
 * updates sexValue, and clicking the row returns the value under "content" with result code 2.
 */
package com.cytedex.workit.activity.me;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cytedex.workit.R;
import com.cytedex.workit.activity.baseactivity.BaseActivity;
import com.cytedex.workit.utils.UiHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.sex)
public class SexSelectActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Extra("sex")
    String sexValue;

    @ViewById(R.id.sex_rg)
    RadioGroup sexGroup;

    @ViewById(R.id.sex_rb_man)
    RadioButton manButton;

    @ViewById(R.id.sex_rb_female)
    RadioButton femaleButton;


    /**
     * sexValue can still be null here if no extra was passed and no button was checked.
     */
    @Click(R.id.sex_ll)
    void hasPermissions() {
        Intent intent =new Intent();
        intent.putExtra("content",sexValue);
        setResult(2,intent);
        finish();
    }

    @AfterViews
    void initView(){
        UiHelper.getInstance().setTitle(this, "选择性别", false);
        sexGroup.setOnCheckedChangeListener(this);
        // A value other than the male or female string leaves both buttons unchecked.
        if ("男".equals(sexValue)){
            manButton.setChecked(true);
        }
        if ("女".equals(sexValue)){
            femaleButton.setChecked(true);
        }

    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the male button counts as female.
        if (checkedId == R.id.sex_rb_man) {
            sexValue = "男";
        }else {
            sexValue = "女";
        }
    }
}
