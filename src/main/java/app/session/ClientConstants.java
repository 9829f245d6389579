/*
 * Client names fixed once at class initialization: the android-specific names apply only when
 * neither a TV nor a phone device is detected.
 */
package app.session;

import app.abtesting.CommonUtils;

public interface ClientConstants {

    String CLIENT_NAME = !CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice() ? "ottclient_android_phone" : "ott-client";

    String ANONYMOUS_CLIENT_NAME = !CommonUtils.isTvDevice() && !CommonUtils.isPhoneDevice() ? "ottclient_android_anonymous" : "ott-client";
}
