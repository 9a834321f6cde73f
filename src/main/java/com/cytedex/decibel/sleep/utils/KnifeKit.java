/*
 * Picks the ButterKnife bind overload by checking the runtime type of the object passed, in the
 * order Activity, Dialog, View. When none matches it returns Unbinder.EMPTY, so callers can always
 * hand the result to unbind.
 */
package com.cytedex.decibel.sleep.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    public static Unbinder bind(Object target){
        if (target instanceof Activity) {
            return ButterKnife.bind((Activity)target);
        }
        if (target instanceof Dialog) {
            return ButterKnife.bind((Dialog)target);
        }
        if (target instanceof View) {
            return ButterKnife.bind((View)target);
        }
        return Unbinder.EMPTY;
    }


    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity)source);
        }
        if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog)source);
        }
        if (source instanceof View) {
            return ButterKnife.bind(target, (View)source);
        }
        return Unbinder.EMPTY;
    }


    /**
     * Skips the shared EMPTY placeholder, so an unbinder from an unmatched bind call is passed
     * over; any other unbinder is released.
     */
    public static void unbind(final Unbinder unbinder) {
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

}
