package com.valtalia.seizetreasure.base;

import android.widget.PopupWindow;

/**
 * Base of the app's plain popups. Each subclass sets its own content, size and animation and
 * shows itself where its caller asks.
 */
public class CustomBasePop extends PopupWindow {
}
