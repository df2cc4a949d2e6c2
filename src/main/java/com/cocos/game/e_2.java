package com.cocos.game;

// The purchase result that AceGooglePlayBilling sends to the game as JSON.
public class e_2 {
    public int a;
    public String b;
    public String c;
    public String d;
    public long e;
    public int f;
    public String g;
    public int h;
    public boolean i;
}
