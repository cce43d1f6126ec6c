/*
 * Checks that initResourceFields fills the TR id holders with the same ids as the built R class,
 * for layouts, ids, styles and strings. It also checks that GalvolinString fields get the texts of
 * their tivic_-prefixed string resources.
 */
package com.galvolin.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixsalix.ldfs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesUtilTest {

    @Test
    public void bindsTrIdsAndTextsFromTheBuiltResources() {
        Application app = RuntimeEnvironment.getApplication();
        ResourcesUtil.initResourceFields(app);

        assertEquals(R.layout.tivic_progress_dialog, TR.layout.tivic_progress_dialog);
        assertEquals(R.id.progress_dialog_text, TR.id.progress_dialog_text);
        assertEquals(R.style.tivic_transparent_dialog, TR.style.tivic_transparent_dialog);
        // server_client_id has no tivic_ prefix, so TR fields match resources by their full names,
        // and only GalvolinString adds the prefix.
        assertEquals(R.string.server_client_id, TR.string.server_client_id);
        assertEquals(app.getString(R.string.tivic_title_login), GalvolinString.title_login);
        assertEquals(app.getString(R.string.tivic_paymengt_alertdialog_title), GalvolinString.paymengt_alertdialog_title);
    }
}
