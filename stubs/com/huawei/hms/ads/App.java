// Stand-in for Huawei's ad SDK (HMS Ads): app details for ad requests.
package com.huawei.hms.ads;

public class App {
}
