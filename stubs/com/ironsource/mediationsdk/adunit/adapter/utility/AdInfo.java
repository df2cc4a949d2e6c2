package com.ironsource.mediationsdk.adunit.adapter.utility;

// Stand-in for the ad network SDK's ad info (the code reads none of it).
public class AdInfo {
}
