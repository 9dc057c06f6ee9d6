/*
 * Connects the game to the com.lijinguc SDK and sends each result back through
 * MainActivity.inst.callUnity as a JSON string built by buildParms. setActivity must be called
 * first. It stores the activity that every other method uses, then on the UI thread registers all
 * result notifiers, starts the SDK and starts PushMgr and BugMgr. The game drives login, pay, role
 * reporting and exit through the public methods, and their outcomes arrive later in the notifiers.
 * A successful SDK init also starts ADMgr with the channel id from the extras config.
 */
package com.quanovik.molestory;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lijinguc.Extend;
import com.lijinguc.Payment;
import com.lijinguc.Platform;
import com.lijinguc.Sdk;
import com.lijinguc.User;
import com.lijinguc.entity.GameRoleInfo;
import com.lijinguc.entity.OrderInfo;
import com.lijinguc.entity.UserInfo;
import com.lijinguc.notifier.ExitNotifier;
import com.lijinguc.notifier.InitNotifier;
import com.lijinguc.notifier.LoginNotifier;
import com.lijinguc.notifier.LogoutNotifier;
import com.lijinguc.notifier.PayNotifier;
import com.lijinguc.notifier.SwitchAccountNotifier;

public class SdkMgr {
    private  static SdkMgr _inst;
    private Activity activity;
    private Context context;
    public String TAG = "SDK";
    /**
     * These five fields stay null until the first login success fills them.
     */
    public String deveiceId;
    public String gameId;
    public String channelId;
    public String cpsId;
    public String regionalId;

    public static SdkMgr inst() {
        if (_inst  ==  null ) {
            _inst  = new SdkMgr();
        }
        return _inst;
    }

    public void setActivity(Activity act) {
        this.activity = act;
        // PushMgr, BugMgr and ADMgr receive this application context, not the activity.
        this.context = act.getApplicationContext();
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
                PushMgr.inst().initSDK(context);
                BugMgr.inst().init(context);

            }
        });

    }

    public void CKUnionSDKInitCallBack(int code, String msg) {
    }

    public void CKUnionSDKLoginCallBack(int code, String msg) {
    }

    public void CKUnionSDKAgelgameCallBack(int code, String msg) {
    }

    public void CKUnionSDKLogoutCallBack(int code, String msg) {
    }

    public void CKUnionSDKExitgameCallBack(int code, String msg) {
    }

    public void CKUnionSDKPayCallBack(int code, String msg) {
    }

    private void init() {
        // Notifiers are set before Sdk init so the init result has a handler to reach.
        setNotifier();
        final String productCode = "YOUR_PRODUCT_CODE";
        final String productKey = "YOUR_PRODUCT_KEY";
        Log.d(TAG, String.format("init. productcode=%s", productCode));
        Sdk.getInstance().init(activity, productCode, productKey);
    }

    public String getChannelId(){
        return getExtrasConfig("channelid");
    }

    public String getCpsId(){
        // Uses the same suffix as cpsId in login: channel id "2005" gives "2005_0", and a null
        // channel id gives "null_0".
        return getExtrasConfig("channelid") + "_0";
    }

    private void setNotifier() {
        // 初始化的回调处理
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "init ok.");
                String parms = buildParms("sdk_init", 1, "");
                // Sends {"type":"sdk_init","code":1,"data":""}; the failure handler below sends
                // the same with code 0.
                MainActivity.inst.callUnity(parms);

                String channelid = getExtrasConfig("channelid");
                // An empty id becomes -1, after which ADMgr.showAD only logs. A null id throws on
                // isEmpty, and a non-numeric one throws NumberFormatException from parseInt.
                if (!channelid.isEmpty()) {
                    int channel = Integer.parseInt(channelid);
                    ADMgr.inst().initAD(activity, context, channel);
                } else {
                    ADMgr.inst().initAD(activity, context, -1);
                }

            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, String.format("init fail. message=%s, trace=%s", message, trace));
                MainActivity.inst.callUnity(buildParms("sdk_init", 0, ""));
            }
        });

        // 登录的回调处理
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(final UserInfo user) {
                String  userId = user.getUID();
                String  token = user.getToken();
                String gid = getExtrasConfig("gameid");
                String cid = getExtrasConfig("channelid");
                // Concatenating with "" turns the channel type into a string.
                String ct =  "" + Extend.getInstance().getChannelType();
                deveiceId = Extend.getInstance().getDeviceID(activity);
                gameId = gid;
                channelId = cid;
                cpsId = cid + "_0";
                regionalId = getExtrasConfig("regionalid");
                // Builds eight '|'-separated fields in fixed order: uid, token, channel id, game
                // id, device id, cpsId, regional id, channel type. The receiver must split by
                // position, so a '|' inside any value shifts the fields after it.
                String data = String.format("%s|%s|%s|%s|%s|%s|%s|%s", userId, token, cid, gid, deveiceId,  cpsId, regionalId, ct);
                Log.d(TAG, String.format("login ok. uid=%s", userId));
                MainActivity.inst.callUnity(buildParms("sdk_login", 1, data));
                //显示浮标
              if (Extend.getInstance().isFunctionSupported(102)) {
                    // Function 102 is called only when it is reported as supported; isShowCenter
                    // and showCenter use the same id.
                    Extend.getInstance().callFunction(activity, 102);
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "login cancel");
                // Login codes are 1 for success, 0 for failure and -1 for cancel; pay uses
                // different negative codes.
                MainActivity.inst.callUnity(buildParms("sdk_login", -1, ""));
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, String.format("login fail. message=%s, trace=%s", message, trace));
                MainActivity.inst.callUnity(buildParms("sdk_login", 0, ""));
            }
        });

        // 登出的回调处理
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "logout ok");
                MainActivity.inst.callUnity(buildParms("sdk_logout", 1, ""));
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, String.format("logout fail. message=%s, trace=%s", message, trace));
                MainActivity.inst.callUnity(buildParms("sdk_logout", 0, ""));
            }
        });

        // 切换账号的回调处理
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(final UserInfo user) {
                Log.d(TAG, "switch account ok.");
                // A switched account is reported as sdk_logout with code 1, the same message as a
                // real logout. A cancelled switch sends nothing.
                MainActivity.inst.callUnity(buildParms("sdk_logout", 1, ""));
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "switch account cancel.");
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, "switch account fail.");
                MainActivity.inst.callUnity(buildParms("sdk_logout", 0, ""));
            }
        });

        // 支付的回调处理
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String extrasParams, String realPrice, String cpOrderID) {
                // With extrasParams "x", realPrice "6" and cpOrderID "A1", data is "x|6|A1".
                String data = String.format("%s|%s|%s", extrasParams, realPrice, cpOrderID);
                Log.d(TAG, String.format("pay ok. data=%s", data));

                MainActivity.inst.callUnity(buildParms("sdk_pay", 1, data));
            }

            @Override
            public void onCancel(String cpOrderID) {
                Log.d(TAG, String.format("pay cancel. cpOrderID=%s", cpOrderID));

                // Cancel sends code -2 and failure sends -1, both with empty data.
                MainActivity.inst.callUnity(buildParms("sdk_pay", -2, ""));
            }

            @Override
            public void onFailed(String orderInfo, String message, String trace) {
                Log.d(TAG, String.format("pay fail. order=%s, message=%s, trace=%s", orderInfo, message, trace));

                MainActivity.inst.callUnity(buildParms("sdk_pay", -1, ""));
            }
        });

        // 退出游戏的回调处理
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "exit game ok. ");

                activity.finish();
                // finish alone would leave the process running; System.exit(0) ends it right
                // after.
                System.exit(0);
            }

            @Override
            public void onFailed(String message, String trace) {
                Log.d(TAG, String.format("exit game fail. message=%s, trace=%s", message, trace));
            }
        });
    }

  //登陆接口
    public void login2() { }
    public void  login() {
        // Posted to the UI thread, so the SDK login may start after this method returns. logout
        // below instead calls the SDK on the caller's thread.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(activity);
            }
        });
    }

    //登出接口
    public void logout2() {
    }
    public void  logout() {
        User.getInstance().logout(activity);
    }

    //支付接口
    public void pay2(String json) {
    }
    /**
     * Parses the game's order JSON into role and order objects and starts payment; the result
     * comes back through the pay notifier. With fastjson, a missing key gives null from getString
     * and 0 from getIntValue or getDoubleValue. Keys are case-sensitive: this method reads
     * "rolecreatetime" while roleData reads "roleCreateTime". VIP level, party name and callback
     * url are fixed here, not read from the JSON. The int "price" goes to setAmount and the double
     * "rate" goes to setPrice.
     */
    public void  pay(String json) {
        Log.d(TAG, "pay=" + json);
        // Invalid JSON makes parseObject throw out of pay before any payment starts.
        JSONObject parms = JSON.parseObject(json);
        //SDK参数信息
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        //大区ID，为必传参数
        gameRoleInfo.setServerID(parms.getString("serverid"));
        //大区名称，为必传参数
        gameRoleInfo.setServerName(parms.getString("servername"));
        //游戏角色名，为必传参数
        gameRoleInfo.setGameRoleName(parms.getString("rolename"));
        //游戏角色ID，为必传参数
        gameRoleInfo.setGameRoleID(parms.getString("roleid"));
        //游戏角色等级，必传
        gameRoleInfo.setGameUserLevel(parms.getString("rolelevel"));
        //角色创建时间
        gameRoleInfo.setRoleCreateTime(parms.getString("rolecreatetime"));
        //用户所属vip等级，若无可传入1
        gameRoleInfo.setVipLevel("1");
        //用户所属帮派
        gameRoleInfo.setPartyName("鼹鼠");
        //订单信息
        OrderInfo orderInfo = new OrderInfo();
        // CP订单号
        orderInfo.setCpOrderID(parms.getString("orderid"));
        //商品名称
        orderInfo.setGoodsName(parms.getString("goodsName"));
        //购买商品数量
        orderInfo.setCount(parms.getIntValue("buyNum"));
        //商品价格
        orderInfo.setAmount(parms.getIntValue("price"));
        //商品id
        orderInfo.setGoodsID(parms.getString("goodsid"));
        //商品描述
        orderInfo.setGoodsDesc(parms.getString("goodsDesc"));
        //游戏币和人民币的转换率
        orderInfo.setPrice(parms.getDoubleValue("rate"));
        //透传参数，该次充值时，游戏传入的透传参数
        orderInfo.setExtrasParams(parms.getString("extension"));
        //设置充值回调
        orderInfo.setCallbackUrl("callbackurl");
        //充值业务
        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
    }

    //角色数据和事件上报
    public void eventUpload2(String eventName, final String jsonStr) {
    }
    public void  eventUpload(String eventName, final String jsonStr) {
        // These two event names are handled here and never reach uploadNode. A null eventName
        // throws NullPointerException.
        if (eventName.equals("Role_Data")) {
            roleData(jsonStr);
            return;
        } else if (eventName.equals("Crash_Info")) {
            BugMgr.inst().reportCrashInfo(jsonStr);
            return;
        }
        // Every other event name is forwarded unchanged, with its JSON, to the SDK.
        Extend.getInstance().uploadNode(activity, eventName, jsonStr);
    }

    public void roleData2(String json) {
    }
    /**
     * Fills the same role fields as pay, except that VIP level comes from "viplevel" and creation
     * time from "roleCreateTime".
     */
    public void  roleData(String json) {
        JSONObject parms = JSON.parseObject(json);
        //SDK参数信息
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        //大区ID，为必传参数
        gameRoleInfo.setServerID(parms.getString("serverid"));
        //大区名称，为必传参数
        gameRoleInfo.setServerName(parms.getString("servername"));
        //游戏角色名，为必传参数
        gameRoleInfo.setGameRoleName(parms.getString("rolename"));
        //游戏角色ID，为必传参数
        gameRoleInfo.setGameRoleID(parms.getString("roleid"));
        //用户所属vip等级
        gameRoleInfo.setVipLevel(parms.getString("viplevel"));
        //游戏角色等级，必传
        gameRoleInfo.setGameUserLevel(parms.getString("rolelevel"));
        //用户所属帮派
        gameRoleInfo.setPartyName("鼹鼠");
        //角色创建时间
        gameRoleInfo.setRoleCreateTime(parms.getString("roleCreateTime"));
        int type =parms.getIntValue("sendtype");
        // sendtype 2 reports a level-up. Any other value, including 0 when the key is missing,
        // reports the role coming online.
        if (type==2) {
            //角色升级数据上报
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
        } else {
            //角色上线数据提交
            User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
        }
    }

    //是否提供个人信息的按钮
    public String isShowCenter2() {
        return "";
    }
    public String  isShowCenter() {
        // Returns the string "true" or "false" rather than a boolean, as isExitGameUI also does.
        return Extend.getInstance().isFunctionSupported(102) ? "true" : "false";
    }

    //呼出个人信息中心
    public void showCenter2() {
    }
    public void  showCenter(){
        Extend.getInstance().callFunction(activity, 102);
    }

    //退出游戏
    public void exitGame2() {
    }
    /**
     * Takes the same steps as the exit notifier's success path, but without going through
     * Sdk.exit.
     */
    public void  exitGame() {
        this.activity.finish();
        System.exit(0);
    }

    //是否显示退出游戏按钮
    public String isExitGameUI2() {
        return "";
    }
    public String  isExitGameUI() {
        return Platform.getInstance().isShowExitDialog() ? "true" : "false";
    }

    //呼出退出游戏界面
    public void exitGameUI2() {
    }
    public void  exitGameUI() {
        // The outcome arrives in the exit notifier, and only success finishes the activity and
        // ends the process.
        Sdk.getInstance().exit(this.activity);
    }

    //获取渠道配置
    public String getExtrasConfig(String key) {
        // Supplies the channelid, gameid and regionalid values read elsewhere in this class.
        return Extend.getInstance().getExtrasConfig(key);
    }

    //构建回调unity的参数
    public String buildParms(String type, int code, String data) {
        // data goes in as a JSON string, its quotes and backslashes escaped. For example,
        // ("sdk_pay", 1, "a|9.9|o1") gives {"type":"sdk_pay","code":1,"data":"a|9.9|o1"}.
        return String.format("{\"type\":\"%s\",\"code\":%d,\"data\":%s}", type, code, JSON.toJSONString(data));
   }

    //构建回调unity的参数
    public String buildParms2(String type, int code,  String data) {
        // Unlike buildParms, this puts data verbatim between quotes, so data must contain no quote
        // or backslash to stay valid JSON.
        return String.format("{\"type\":\"%s\",\"code\":%d,\"data\":\"%s\"}", type, code,  data);
    }

}
