/*
 * Static device queries: a UUID-style id hashed from telephony and settings ids, SIM state and
 * phone type as short words, total RAM read from /proc/meminfo, the cache directory path,
 * clipboard writing, and build info strings. Methods that need a Context get it from
 * ZuoYaoJi.getContext(), so that call must return a live context before they run. Each call works
 * on its own and no state is kept between calls.
 */
package com.ixsalix.ldfs;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;

public class MobileUtils
{

    /**
     * Get device DUID (Device Unique Identifier), hashed from the android id, the device id and the SIM serial number.
     *
     * @return : device DUID
     */
    public static String getOpenUDID()
    {
        final TelephonyManager tm = (TelephonyManager) ZuoYaoJi.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        // Prefixing "" turns a null id into the text null, so hashCode always has a string and the
        // UUID is still built.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId = "" + android.provider.Settings.Secure.getString(ZuoYaoJi.getContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The android id hash fills the high 64 bits; the device id hash is shifted into the top
        // half of the low 64 bits and the SIM hash fills the bottom half.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        String udid = deviceUuid.toString();
        Log.d("MobileUtils", "Device UDID:" + udid);
        return udid;
    }


    public static String SimState()
    {
        // read sim card state
        TelephonyManager tm = (TelephonyManager) ZuoYaoJi.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Each listed SIM state maps to a fixed word; any other value yields "default".
        String state = null;
        int simState = tm.getSimState();
        switch (simState)
        {
            case TelephonyManager.SIM_STATE_READY:
                state = "ready";
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                state = "unknown";
                break;
            case TelephonyManager.SIM_STATE_ABSENT:
                state = "noSIM";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                state = "lock_by_PIN";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                state = "lock_by_PUK";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                state = "lock_by_NETWORK";
                break;
            default:
                state = "default";
                break;
        }
        return state;
    }

    public static String PhoneType()
    {
        // Read Phone Type
        TelephonyManager tm = (TelephonyManager) ZuoYaoJi.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = tm.getPhoneType();
        // Any phone type not listed yields "default".
        String type = null;
        switch (phoneType)
        {

            case TelephonyManager.PHONE_TYPE_NONE:
                type = "NONE";
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                type = "GSM";
                break;
            case TelephonyManager.PHONE_TYPE_CDMA:
                type = "CDMA";
                break;
            case TelephonyManager.PHONE_TYPE_SIP:
                type = "SIP";
                break;
            default:
                type = "default";
                break;
        }
        return type;
    }


    public static String getTotalMemory()
    {
        String firstLine;
        String[] fields;
        long totalMemory = 0;
        try
        {
            // The first line of /proc/meminfo is the MemTotal line. For example, "MemTotal:
            // 3882460 kB" splits on whitespace into three fields, so fields[1] is 3882460 and the
            // method returns "3882460".
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            firstLine = reader.readLine();
            fields = firstLine.split("\\s+");
            for (String field : fields)
            {
                Log.i(firstLine, field + "\t");
            }
            // A non-numeric field throws NumberFormatException, which the catch below does not
            // handle; on IOException the method returns "0".
            totalMemory = Integer.valueOf(fields[1]).intValue();
            reader.close();
        }
        catch (IOException e)
        {
        }
        return "" + totalMemory;
    }

    public static final String getWritablePath()
    {
        Context context = ZuoYaoJi.getContext();

        Cocos2dxHelper.getDeviceModel();
        // Returns the path of the app's internal cache directory.
        return context.getCacheDir().getPath();
    }

    public static void setStringToPasteBoard(final String luastring)
    {
        Log.d("setStringToPasteBoard", "= " + luastring);
        final Context context = ZuoYaoJi.getContext();
        // Prepares a Looper only when the thread has none, because calling Looper.prepare twice on
        // one thread throws.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(luastring);

    }

    public static String getSystemVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceModel()
    {
        String board = android.os.Build.BOARD;
        String device = android.os.Build.DEVICE;
        String model = android.os.Build.MODEL;
        // Example: BOARD "b1", DEVICE "d2" and MODEL "M3" give "b1_d2(M3)".
        return board + "_" + device + "(" + model + ")";
    }

    public static String getDeviceAPIVersion()
    {
        // The API level as decimal text; for example, 28 gives "28".
        return android.os.Build.VERSION.SDK_INT + "";
    }
}
