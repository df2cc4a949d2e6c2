package com.ironsource.mediationsdk.model;

// Stand-in for the ad network SDK's placement (the code reads none of it).
public class Placement {
}
