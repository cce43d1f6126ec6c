package com.ixsalix.ldfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.impl.GaveGamePaymentManagerlmpl;
import com.galvolin.engine.manager.impl.UserManagerImpl;
import com.galvolin.utils.GalvolinString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheGameAndInitialisesTheSdk() throws Exception {
        ZuoYaoJi game = StartGame.launch();

        assertSame(game, AndroidUtils.gActivity);
        assertSame(game, CommonSDK_Utils.ACTIVITY);
        GalvolinController controller = GalvolinController.getInstance();
        assertNotNull(controller);
        assertSame(game, controller.getActivityManager().getActiveActivity());
        assertEquals(game.getString(R.string.tivic_network_loading_loading), GalvolinString.network_loading_loading);
        assertTrue(GalvolinPlatform.getInstance().getUserManager() instanceof UserManagerImpl);
        assertTrue(GalvolinPlatform.getInstance().getPaymentManager() instanceof GaveGamePaymentManagerlmpl);
        assertEquals("Facebook", GalvolinPlatform.getInstance().getShareManager().getEnabledPlatformNames().get(0));

        // The update check has gone out: with no platform server to answer it ends in the
        // check-failed dialog.
        AlertDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        assertEquals(game.getString(R.string.tivic_update_check_title_net_error), shadowOf(dialog).getTitle().toString());
    }
}
