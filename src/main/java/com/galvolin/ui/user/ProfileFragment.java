package com.galvolin.ui.user;

/**
 * A user-centre screen with no content of its own yet.
 */
public class ProfileFragment extends BaseUserFragment {
}
