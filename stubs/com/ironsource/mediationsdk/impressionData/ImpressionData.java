package com.ironsource.mediationsdk.impressionData;

// Stand-in for the ad network SDK's impression: who showed which ad, where, and what it earned.
public class ImpressionData {
    private final String adNetwork;
    private final String adUnit;
    private final String instanceName;
    private final String country;
    private final String precision;
    private final Double revenue;

    /**
     * Takes each field directly; the SDK builds its ImpressionData from the impression's JSON.
     */
    public ImpressionData(String adNetwork, String adUnit, String instanceName, String country, String precision, Double revenue) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.instanceName = instanceName;
        this.country = country;
        this.precision = precision;
        this.revenue = revenue;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public String getCountry() {
        return country;
    }

    public String getPrecision() {
        return precision;
    }

    public Double getRevenue() {
        return revenue;
    }
}
