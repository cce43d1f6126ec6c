/*
 * Chooses and runs payment for one purchase: the constructor builds a Google manager and a
 * Galvolin manager, doPay starts an order-creation request on the "google" platform, and activity
 * pay results go to the Galvolin manager. switchPaymentMethod reads a Base64-encoded JSON config
 * to pick a pay type per package, version and product, and falls back to TYPE_GOOGLE.
 */
package com.galvolin.engine.manager.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.manager.PaymentManager;
import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

public class GaveGamePaymentManagerImpl extends AbstractPaymentManager {
    private final String TAG = "GaveGamePaymentManager";
    private final int TYPE_GALVOLIN = 2;
    static final int TYPE_GOOGLE = 1;
    private final String GOOGLE_PLATFORM_NAME = "google";
    static final String PAY_WAY_GOOGLE = "Google";//google支付
    static final String PAY_WAY_THIRD = "MyCard";

    PaymentManager googlePaymentManager = null;
    private PaymentManager galvolinPaymentManager = null;


    private String _packageName;
    private int _versionCode;
    private String _versionName;

    public GaveGamePaymentManagerImpl(Context context) {
        super();
        // Both fields are declared null, so both managers are always created here; building the
        // Google manager also binds its billing service and registers its event handler.
        if (this.googlePaymentManager == null) {
            this.googlePaymentManager = new GooglePaymentManagerImpl();
        }
        if (this.galvolinPaymentManager == null) {
            this.galvolinPaymentManager = new GalvolinPaymentManagerImpl(context);
        }
    }

    /**
     * Lookup path is gamePayInfo, then the app's package name, then its version code as a string,
     * then the product id. Example: for version code 12 and product "gem", gem's product_paytype
     * wins; if "12" has no "gem", the version_paytype under "12" is used; if there is no "12", the
     * package's bundleId_paytype is used.
     */
    final int switchPaymentMethod(String InAppProductID, JSONObject jsonObject) {

        JSONObject gamePayInfo;
        int paymentMethod = TYPE_GOOGLE;//默认google支付
        String ggtype_base64 = jsonObject.optString("ggtype");
        String ggtype = null;
        byte[] data = null;
        try {
            data = ggtype_base64.getBytes();
            ggtype = new String(Base64.decode(data, Base64.DEFAULT));
            gamePayInfo = new JSONObject(ggtype).getJSONObject("gamePayInfo");
            // Package name and version code are also stored in fields as a side effect of each
            // call.
            _packageName = getActivityContext().getPackageName();
            _versionCode = getActivityContext().getPackageManager().getPackageInfo(_packageName, 0).versionCode;
            JSONObject packageId = gamePayInfo.getJSONObject(_packageName);

            if (packageId.has(String.valueOf(_versionCode))) {
                JSONObject versionCode = packageId.getJSONObject(String.valueOf(_versionCode));

                if (versionCode.has(InAppProductID)) {
                    JSONObject inAppProductID = versionCode.getJSONObject(InAppProductID);
                    paymentMethod = Integer.valueOf(inAppProductID.getString("product_paytype"));
                } else {
                    paymentMethod = Integer.valueOf(versionCode.getString("version_paytype"));
                }
            } else {
                paymentMethod = Integer.valueOf(packageId.getString("bundleId_paytype"));
            }

        } catch (JSONException e) {
            // A JSON or package lookup failure keeps the default TYPE_GOOGLE, because
            // paymentMethod is assigned only as the last step of a branch.
            Debug.w(TAG, "PaymentMethod parse error");
            Debug.w(e);
        } catch (PackageManager.NameNotFoundException e) {
            Debug.w(TAG, "PaymentMethod parse error");
            Debug.w(e);
        }
        return paymentMethod;
    }


    //重写支付的方法
    @Override
    protected void doPay(PaymentManager.PaymentRequest request) {
        new GaveGameCreateOrderRequest(this, GOOGLE_PLATFORM_NAME, request, request).connect();
    }


    @Override
    public void notifyActivityPayResult(int resultCode, String orderId, String message) {
        // Pay results go only to the Galvolin manager; the Google manager's override of this
        // method is empty.
        galvolinPaymentManager.notifyActivityPayResult(resultCode, orderId, message);
    }

}
