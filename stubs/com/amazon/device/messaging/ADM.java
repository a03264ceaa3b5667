// Stands in for Amazon Device Messaging's ADM client. ADM exists only on Amazon devices (the
// manufacturer is "Amazon"); there, registering gives the app a registration id, delivered like
// the ADM service does, as a REGISTRATION broadcast to the app's receiver.
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class ADM {
    static final String ACTION_REGISTRATION = "com.amazon.device.messaging.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.amazon.device.messaging.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";

    private final Context context;
    private final SharedPreferences prefs;

    public ADM(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("com.amazon.device.messaging", Context.MODE_PRIVATE);
    }

    public boolean isSupported() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public String getRegistrationId() {
        return prefs.getString(EXTRA_REGISTRATION_ID, null);
    }

    public void startRegister() {
        if (!isSupported()) throw new IllegalStateException("ADM is not supported on this device");
        String id = getRegistrationId();
        if (id == null) id = "amzn1.adm-registration.v3." + UUID.randomUUID().toString().replace("-", "");
        prefs.edit().putString(EXTRA_REGISTRATION_ID, id).apply();
        deliver(new Intent(ACTION_REGISTRATION).putExtra(EXTRA_REGISTRATION_ID, id));
    }

    public void startUnregister() {
        if (!isSupported()) throw new IllegalStateException("ADM is not supported on this device");
        String id = getRegistrationId();
        if (id == null) return;
        prefs.edit().remove(EXTRA_REGISTRATION_ID).apply();
        deliver(new Intent(ACTION_REGISTRATION).putExtra(EXTRA_UNREGISTERED, id));
    }

    private void deliver(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
