/*
 * Wraps a list of options that a picker view can display, with each option shown by its name.
 */
package com.cytedex.workit.model.meeting;

import com.contrarywind.interfaces.IPickerViewData;

import com.cytedex.workit.rcprequest.domain.core.BaseVo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MeetingTypeBean extends BaseVo {


    private List<ListBean> list;

    @Data
    public static class ListBean implements IPickerViewData {
        /**
         * Because this constructor is declared, Lombok generates no other, so every option needs
         * value, name and select.
         */
        public ListBean(int value, String name, boolean select) {
            this.value = value;
            this.name = name;
            this.select = select;
        }

        private int value;
        private String name;
        private boolean select;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
