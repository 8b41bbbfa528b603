/*
 * A single shared Observable whose b marks it changed before notifying, since notifyObservers does
 * nothing otherwise.
 */
package com.velnetor.normallib.wallet.c;

import java.util.Observable;

/**
 * Tells the observers of the card list that it changed.
 */
public class a extends Observable {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void b() {
        setChanged();
        notifyObservers();
    }
}
