/*
 * Callback contract through which a reverse-geocoding result is handed to interested parties.
 */
package com.cytedex.decibel.location;

public interface ILocationListener {
    void onChanged(TiandituBean bean);
}
