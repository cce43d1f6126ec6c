package com.galvolin.ui.user;

import android.view.View;

/**
 * Where a guest turns the account into a regular one; rootView is its screen.
 */
public class RegularAccountFragment extends BaseUserFragment {
	View rootView;
}
