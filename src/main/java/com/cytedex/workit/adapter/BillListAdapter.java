/*
 * Shows a paged list of form summaries in a list view. addForms replaces the list for page 1 and
 * appends to it for later pages, then notifies the view. getView fills each row with the note, a
 * start-to-end time range, a relative age taken from the form date, and the form type. UiHelper
 * fills three person views from the form's approval state, and the static iconMap picks an icon
 * for the form type.
 */
package com.cytedex.workit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytedex.rest.domain.simple.FormDataSimple;
import com.cytedex.workit.R;
import com.cytedex.workit.model.BillType;
import com.cytedex.workit.utils.TimeUtil;
import com.cytedex.workit.utils.UiHelper;
import com.cytedex.workit.view.LthjTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BillListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private ArrayList<FormDataSimple> forms;
    private Context context;
    /**
     * Maps the string form of each BillType to its app icon. It is shared by all instances and
     * filled once when the class loads.
     */
    static Map<String, Integer> iconMap = new HashMap<String, Integer>();
    static {
        iconMap.put(BillType.goout.toString(), R.drawable.icon_goout_app);
        iconMap.put(BillType.evection.toString(), R.drawable.icon_evection_app);
        iconMap.put(BillType.overtime.toString(), R.drawable.icon_overtime_app);
        iconMap.put(BillType.level.toString(), R.drawable.icon_level_app);
    }

    public BillListAdapter(Context context) {
        forms = new ArrayList<FormDataSimple>();
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void addForms(ArrayList<FormDataSimple> forms, Integer page) {
        // page is unboxed for this comparison, so a null page throws. Page 1 keeps the caller's
        // list as it is; later pages are added onto whichever list is held now, which may be the
        // list a caller passed for page 1.
        if (page == 1) {
            this.forms = forms;
        } else {
            this.forms.addAll(forms);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return forms.size();
    }

    @Override
    public FormDataSimple getItem(int position) {
        return forms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class BillViewHolder {
        LthjTextView type;
        LthjTextView content;
        LthjTextView time;
        LthjTextView person1;
        LthjTextView person2;
        LthjTextView person3;
        ImageView image;
        LthjTextView addTime;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillViewHolder holder = new BillViewHolder();
        // Each call inflates a fresh row and ignores convertView, so the holder tag is set but
        // never read back in this adapter.
        convertView = inflater.inflate(R.layout.bill_item, null);
        holder.type = (LthjTextView) convertView.findViewById(R.id.billTypeTextView);
        holder.content = (LthjTextView) convertView.findViewById(R.id.bill_item_content);
        holder.time = (LthjTextView) convertView.findViewById(R.id.bill_item_time);
        holder.person1 = (LthjTextView) convertView.findViewById(R.id.bill_item_persion_one);
        holder.person2 = (LthjTextView) convertView.findViewById(R.id.bill_item_persion_two);
        holder.person3 = (LthjTextView) convertView.findViewById(R.id.bill_item_persion_three);
        holder.image = (ImageView) convertView.findViewById(R.id.bill_item_image);
        holder.addTime = (LthjTextView) convertView.findViewById(R.id.bill_add_time);
        convertView.setTag(holder);
        FormDataSimple form = forms.get(position);
        holder.content.setText(form.getNote());
        Long start = form.getStart();
        Long end = form.getEnd();
        String startText = TimeUtil.formatSlashDateTimeShort(start);
        String endText = TimeUtil.formatSlashDateTimeShort(end);
        // Start and end are formatted separately and joined by a single "-" with no spaces around
        // it.
        holder.time.setText(startText + "-"+ endText);
        holder.addTime.setText(TimeUtil.timeAgoFromMillis(form.getDate()));
        String type = form.getFormType();
        holder.type.setText(type);

        UiHelper.getInstance().applyApprovalStatus(context, form, holder.person1, holder.person2, holder.person3);

        // The lookup uses the same form type string shown in the type label. When the map has no
        // entry, imageId is null and the image keeps whatever the layout set.
        Integer imageId = iconMap.get(form.getFormType());
        if (imageId != null) {
            holder.image.setImageDrawable(context.getResources().getDrawable(imageId));
        }
        return convertView;
    }

}
