package com.ironsource.mediationsdk.logger;

// Stand-in for the ad network SDK's error (the code reads none of it).
public class IronSourceError {
}
