package com.galvolin.ui.origin;

/**
 * A stage with no screen of its own yet: back returns to the login stage.
 */
public class BindPhoneFragment extends PlaceholderStage {
}
