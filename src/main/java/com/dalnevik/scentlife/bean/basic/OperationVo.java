/*
 * Builds display rows, each pairing an icon Drawable, a string-resource id used as the title, and
 * a text value. The static factory reads the device's current pump through DeviceVo.getPump() and
 * turns four oil figures into four rows. The rows are always in the same order: remaining days,
 * bottle capacity, consumption and oil name.
 */
package com.dalnevik.scentlife.bean.basic;

import android.graphics.drawable.Drawable;

import com.vallato.frame.utils.AppUtils;
import com.dalnevik.scentlife.R;
import com.dalnevik.scentlife.bean.device.DeviceVo;
import com.dalnevik.scentlife.bean.device.PumpVo;

import java.util.ArrayList;
import java.util.List;

public class OperationVo {

    private Drawable draw;
    /**
     * Holds a string-resource id, not the text itself. The caller must resolve it before showing
     * it.
     */
    private int title;
    private String content;

    public OperationVo() {
    }

    public OperationVo(int drawable, int title, String content) {
        // Resolves the drawable id at construction time, so the object keeps the Drawable rather
        // than the id.
        this.draw = AppUtils.getDrawable(drawable);
        this.title = title;
        this.content = content;
    }

    public Drawable getDraw() {
        return draw;
    }

    public void setDraw(Drawable draw) {
        this.draw = draw;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The device must have a pump at its current access index, because getPump() indexes the pump
     * list directly.
     */
    public static List<OperationVo> getDeviceOilOperationVo(DeviceVo deviceVo) {
        List<OperationVo> oilOperations = new ArrayList<>();
        PumpVo pumpVo = deviceVo.getPump();
        oilOperations.add(new OperationVo(R.drawable.ic_remaining_days, R.string.remaining_available,
                String.valueOf(pumpVo.getOilLeftDays())));
        oilOperations.add(new OperationVo(R.drawable.ic_oil_bottle_capacity, R.string.oil_bottle_capacity,
                String.valueOf(pumpVo.getOilTotalCapacity())));
        oilOperations.add(new OperationVo(R.drawable.ic_oil_consumption, R.string.oil_consumption,
                String.valueOf(pumpVo.getConsumptionRate() / 10f)));
        // In non-grasse mode getOilName reads the pump's name, not DeviceVo's own field. A null
        // name is passed through as null content.
        oilOperations.add(new OperationVo(R.drawable.ic_oil_name, R.string.essential_oil_scent, deviceVo.getOilName()));
        return oilOperations;
    }
}
