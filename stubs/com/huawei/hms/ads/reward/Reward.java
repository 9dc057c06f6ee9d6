// Stand-in for Huawei's ad SDK (HMS Ads): the reward granted for a watched video.
package com.huawei.hms.ads.reward;

public class Reward {
}
