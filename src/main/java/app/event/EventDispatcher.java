package app.event;

import app.settings2.SettingsFacade;

/**
 * The app's listener for changed remote settings, values and keys alike.
 */
public class EventDispatcher implements SettingsFacade.ParamListener, SettingsFacade.KeyListener {
}
