/*
 * Customises the platform date picker dialog. It shows no title, lays the spinners out in day,
 * month, year order, and moves keyboard focus from the day field to the month field once two
 * digits are typed. The spinner views are private to the platform widget, so customizeSpinners
 * reaches them by reflection. A FocusOnShowListener puts focus on the day field when the dialog
 * appears. Any reflection failure is caught, and the default picker is left in place.
 */
package com.quaridor.offerbox.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

public class FocusDatePickerDialog extends DatePickerDialog
{
    
    public FocusDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth)
    {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        customizeSpinners();
    }
    
    private void customizeSpinners() 
    {
        // The title is cleared here and again in onDateChanged so the dialog stays untitled.
        setTitle(null);
        DatePicker datePicker = getDatePicker();
        try 
        {
            NumberPicker daySpinner;
            NumberPicker monthSpinner;
            NumberPicker yearSpinner; 
            LinearLayout mSpinners;
            final EditText mDaySpinnerInput, mMonthSpinnerInput, mYearSpinnerInput;
            
            // From Lollipop on, the spinner fields live on the picker's internal mDelegate object
            // rather than on the DatePicker itself, so the lookups read from that object.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                Field f3 = datePicker.getClass().getDeclaredField("mDelegate"); 
                f3.setAccessible(true);
                Object Obj = f3.get(datePicker);
                
                // Each lookup throws NoSuchFieldException if the field name doesn't exist on this
                // platform build. That jumps to the catch and skips all later customisation,
                // including the focus handling.
                Field f4 = Obj.getClass().getDeclaredField("mDaySpinnerInput");
                f4.setAccessible(true);
                mDaySpinnerInput = (EditText)f4.get(Obj);
        
                Field f5 = Obj.getClass().getDeclaredField("mMonthSpinnerInput");
                f5.setAccessible(true);
                mMonthSpinnerInput = (EditText)f5.get(Obj);
        
                Field f6 = Obj.getClass().getDeclaredField("mYearSpinnerInput");
                f6.setAccessible(true);
                mYearSpinnerInput = (EditText)f6.get(Obj);
        
                Field f7 = Obj.getClass().getDeclaredField("mDaySpinner");
                f7.setAccessible(true);
                daySpinner = (NumberPicker)f7.get(Obj);
        
                Field f8 = Obj.getClass().getDeclaredField("mMonthSpinner");
                f8.setAccessible(true);
                monthSpinner = (NumberPicker)f8.get(Obj);
        
                Field f9 = Obj.getClass().getDeclaredField("mYearSpinner");
                f9.setAccessible(true);
                yearSpinner = (NumberPicker)f9.get(Obj);
                
                Field f1 = Obj.getClass().getDeclaredField("mSpinners");
                f1.setAccessible(true);
                mSpinners = (LinearLayout)f1.get(Obj);
            }
            else
            {
                Field f4 = datePicker.getClass().getDeclaredField("mDaySpinnerInput");
                f4.setAccessible(true);
                mDaySpinnerInput = (EditText)f4.get(datePicker);

                Field f5 = datePicker.getClass().getDeclaredField("mMonthSpinnerInput");
                f5.setAccessible(true);
                mMonthSpinnerInput = (EditText)f5.get(datePicker);

                Field f6 = datePicker.getClass().getDeclaredField("mYearSpinnerInput");
                f6.setAccessible(true);
                mYearSpinnerInput = (EditText)f6.get(datePicker);

                Field f7 = datePicker.getClass().getDeclaredField("mDaySpinner");
                f7.setAccessible(true);
                daySpinner = (NumberPicker)f7.get(datePicker);

                Field f8 = datePicker.getClass().getDeclaredField("mMonthSpinner");
                f8.setAccessible(true);
                monthSpinner = (NumberPicker)f8.get(datePicker);

                Field f9 = datePicker.getClass().getDeclaredField("mYearSpinner");
                f9.setAccessible(true);
                yearSpinner = (NumberPicker)f9.get(datePicker); 
                
                Field f1 = datePicker.getClass().getDeclaredField("mSpinners");
                f1.setAccessible(true);
                mSpinners = (LinearLayout)f1.get(datePicker); 
            }
            
            // The views must be removed first because a view that still has a parent can't be
            // added again; addView would throw IllegalStateException.
            mSpinners.removeAllViews();
            
            //fix spinner ordering
            mSpinners.addView(daySpinner);
            mSpinners.addView(monthSpinner);
            mSpinners.addView(yearSpinner);
            
            final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Only the day field gets a watcher, so typing in the month or year field never moves
            // focus on.
            mDaySpinnerInput.addTextChangedListener(new TextWatcher() 
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) 
                {
                    //method not used but needed an implementation
                }
      
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) 
                {
                  //method not used but needed an implementation
                }
      
                @Override
                public void afterTextChanged(Editable s) 
                {
                    // Reads the field's current text rather than s. At exactly two characters, for
                    // example "12", focus leaves day and year and moves to month, and the soft
                    // keyboard is requested for the month field.
                    if (mDaySpinnerInput.getText().toString().length() == 2) 
                    {
                        mDaySpinnerInput.clearFocus();
                        mYearSpinnerInput.clearFocus();
                        mMonthSpinnerInput.requestFocus();
                        imm.showSoftInput(mMonthSpinnerInput, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            });
            // Replaces any existing show listener, so the day field gets focus and the keyboard is
            // requested when the dialog appears.
            setOnShowListener(FocusOnShowListener.create(mDaySpinnerInput, imm));
            
        } 
        catch (Exception ex) 
        { 
            // A failure here leaves the picker in its default layout with no focus handling, and
            // the dialog still opens.
            ex.printStackTrace(); 
        } 
    }
  
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day)
    {
        // Runs the base date update first, then clears the title again so the dialog stays
        // untitled after each change.
        super.onDateChanged(view, year, month, day);
        setTitle(null);
    }
}
