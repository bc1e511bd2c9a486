package com.cytedex.workit.activity.me;

import android.graphics.Bitmap;
import android.view.View;

import d.k.a.b.a.b_2;
import d.k.a.b.f.a_2;

class ImageLoadListener
        implements a_2
{

    ImageLoadListener(AddEmployeeCardActivity addemployeecardactivity)
    {
        activity = addemployeecardactivity;
    }

    /**
     * Height is passed before width, matching adjustImageSize's parameter order.
     */
    public void a(String s, View view, Bitmap bitmap)
    {
        activity.cardImage.setImageBitmap(bitmap);
        activity.adjustImageSize(bitmap.getHeight(), bitmap.getWidth());
    }

    /**
     * Does nothing, so the card keeps its previous image.
     */
    public void a(String s, View view, b_2 failReason)
    {
    }

    public void b(String s, View view)
    {
    }

    public void a(String s, View view)
    {
    }

    final AddEmployeeCardActivity activity;
}
