// Stand-in for Honor's ad SDK: the reward granted for a watched video.
package com.hihonor.adsdk.base.api.reward;

public class RewardItem {
}
