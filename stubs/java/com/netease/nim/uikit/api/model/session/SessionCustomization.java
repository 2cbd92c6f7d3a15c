// Stand-in for the IM UI kit: how a chat screen is customised; passed to the screen in its
// intent. The app sets nothing on it.
package com.netease.nim.uikit.api.model.session;

import java.io.Serializable;

public class SessionCustomization implements Serializable {
}
