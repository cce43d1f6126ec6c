package com.galvolin.ui.views;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.galvolin.utils.TR;

/**
 * A check box drawn by an image: a tap on its area ticks or unticks it and tells the listener.
 */
public class ImageCheckBox {
	private final ImageView box;
	/**
	 * Starts unticked; the image is not set until setChecked is called.
	 */
	private boolean checked;
	private CompoundButton.OnCheckedChangeListener listener;

	public ImageCheckBox(View clickArea, ImageView box) {
		this.box = box;
		// A tap goes through setChecked, so the image and the listener follow it.
		clickArea.setOnClickListener(v -> setChecked(!checked));
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		box.setImageResource(checked ? TR.drawable.tivic_kuang_yigouxuan : TR.drawable.tivic_kuang_weigouxuan);
		if (listener != null) {
			// There is no CompoundButton, so listeners get null for the button and must rely on
			// the flag alone.
			listener.onCheckedChanged(null, checked);
		}
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		this.listener = listener;
	}
}
