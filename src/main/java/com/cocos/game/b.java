package com.cocos.game;

// The rewarded result that AceIronSource sends to the game as JSON: "1" when rewarded, else "0".
public class b {
    public String a;
}
