/*
 * Forms the base for one form row bound to an InspectionTable.Element that yields a value of type
 * T. setElement stores the element and passes it to the subclass's setView, which builds the row's
 * child views. validateInput, getViewValue and setUnderLineVisible then work on those views, so
 * they are meant to be called only after setElement.
 */
package com.lorvario.dcloudnx.healthRecord.view.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.common.base.model.healthRecord.InspectionTable;

public abstract class BaseTableView<T> extends FrameLayout {

    /**
     * Starts as an empty Element, so the first setElement call passes the guard below and
     * getElementCode has an object to read.
     */
    protected InspectionTable.Element element = new InspectionTable.Element();

    public BaseTableView(Context context) {
        this(context, null);
    }

    public BaseTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setElement(InspectionTable.Element element) {
        // The guard tests the stored field, not the argument. Once the field has been set to null,
        // further calls return without changing anything.
        if (this.element == null) {
            return;
        }
        this.element = element;
        setView(this.element);
    }

    /**
     * Subclasses clear and rebuild their children here, reading fields of the element passed in.
     */
    abstract void setView(InspectionTable.Element element);

    abstract public boolean validateInput(boolean isDraft);

    abstract public void setUnderLineVisible(boolean visible);

    abstract public T getViewValue();

    public String getElementCode() {
        return element.code;
    }

    /**
     * Full validation with isDraft false, so an empty row fails and shows a prompt.
     */
    public boolean validate() {
        return validateInput(false);
    }

}
