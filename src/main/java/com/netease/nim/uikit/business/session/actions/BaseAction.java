/*
 * Holds an action's icon and title as resource ids fixed at construction; subclasses supply
 * onClick, which InputPanel wires to the button it builds for the action.
 */
package com.netease.nim.uikit.business.session.actions;

/**
 * An action of the chat input's action panel: its icon, its title and what a tap does.
 */
public abstract class BaseAction {
    private final int iconResId;
    private final int titleId;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public abstract void onClick();
}
