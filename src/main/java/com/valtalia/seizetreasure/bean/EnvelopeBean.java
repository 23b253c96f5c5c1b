/*
 * Turns one JSON object into a tree of plain Java holders. Gson fills every field by reflection,
 * and each JSON key must match a field name exactly: of the fifteen top-level keys, ten are typed
 * by the static nested classes, four are left as raw Object and one is an untyped list. Parsing
 * starts at objectFromData or getBean on the outer class. A nested class's own objectFromData can
 * be used when only that sub-object is at hand. Each call builds a fresh default Gson, so no
 * naming policy, adapter or state is shared between calls. Getters and setters only read or write
 * fields and run no checks.
 */
package com.valtalia.seizetreasure.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Root of the tree. A key missing from the JSON leaves its field at the Java default: null for
 * every field here, since none is primitive. Keys with no matching field are skipped without
 * error.
 */
public class EnvelopeBean {

    /**
     * Typed as Object, so Gson keeps the natural JSON shape: an object becomes a map, an array a
     * list, a string a String, and any number a Double. For example {"piggy": 3} yields Double
     * 3.0, not Integer 3. The same rule holds for hundred, popularity and signInfoVo.
     */
    private Object piggy;
    private BonusesBean bonuses;
    private ControlSwitchBean controlSwitch;
    private Object hundred;
    private DbonusesBean dbonuses;
    private NumLimitBean numLimit;
    /**
     * Separate from the boolean popularity inside BonusesBean, because each is bound at its own
     * nesting level. Only this top-level one is untyped, so here a JSON true arrives as
     * Boolean.TRUE and a number as a Double.
     */
    private Object popularity;
    private Object signInfoVo;
    private InfoBean info;
    private TimerBean timer;
    /**
     * Bound to the key extInfo, while the list below is bound to extInfos, so the two never share
     * data even though their names differ by one letter.
     */
    private ExtInfoBean extInfo;
    private ActivityInfoBean activityInfo;
    private ProcessBean process;
    private FastTypeBean fastType;
    /**
     * The wildcard gives Gson no element type, so each element follows the Object mapping
     * described above, and callers must cast. For example, [{"a":1}] gives a one-element list
     * holding a map whose value is 1.0.
     */
    private List<?> extInfos;

    /**
     * A null or empty string returns null rather than an empty bean. Malformed JSON, or a value
     * whose kind cannot fit its field, throws JsonSyntaxException out of this call.
     */
    public static EnvelopeBean objectFromData(String str) {

        return new Gson().fromJson(str, EnvelopeBean.class);
    }

    /**
     * Same body and result as objectFromData. Being static, it is not a bean property and takes no
     * part in parsing.
     */
    public static EnvelopeBean getBean(String str){
        return new Gson().fromJson(str, EnvelopeBean.class);
    }


    /**
     * Each getter hands back the stored field itself, so a map or list returned from an Object or
     * List field is the same instance this bean holds.
     */
    public Object getPiggy() {
        return piggy;
    }

    public BonusesBean getBonuses() {
        return bonuses;
    }

    public ControlSwitchBean getControlSwitch() {
        return controlSwitch;
    }

    public Object getHundred() {
        return hundred;
    }

    public DbonusesBean getDbonuses() {
        return dbonuses;
    }

    public NumLimitBean getNumLimit() {
        return numLimit;
    }

    public Object getPopularity() {
        return popularity;
    }

    public Object getSignInfoVo() {
        return signInfoVo;
    }

    public InfoBean getInfo() {
        return info;
    }

    public TimerBean getTimer() {
        return timer;
    }

    public ExtInfoBean getExtInfo() {
        return extInfo;
    }

    public ActivityInfoBean getActivityInfo() {
        return activityInfo;
    }

    public ProcessBean getProcess() {
        return process;
    }

    public FastTypeBean getFastType() {
        return fastType;
    }

    public List<?> getExtInfos() {
        return extInfos;
    }

    /**
     * Parsing writes fields directly, so setters run only when callers invoke them, and a value
     * set here is not checked against any of the other fields.
     */
    public void setPiggy(Object piggy) {
        this.piggy = piggy;
    }

    public void setBonuses(BonusesBean bonuses) {
        this.bonuses = bonuses;
    }

    public void setControlSwitch(ControlSwitchBean controlSwitch) {
        this.controlSwitch = controlSwitch;
    }

    public void setHundred(Object hundred) {
        this.hundred = hundred;
    }

    public void setDbonuses(DbonusesBean dbonuses) {
        this.dbonuses = dbonuses;
    }

    public void setNumLimit(NumLimitBean numLimit) {
        this.numLimit = numLimit;
    }

    public void setPopularity(Object popularity) {
        this.popularity = popularity;
    }

    public void setSignInfoVo(Object signInfoVo) {
        this.signInfoVo = signInfoVo;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setTimer(TimerBean timer) {
        this.timer = timer;
    }

    public void setExtInfo(ExtInfoBean extInfo) {
        this.extInfo = extInfo;
    }

    public void setActivityInfo(ActivityInfoBean activityInfo) {
        this.activityInfo = activityInfo;
    }

    public void setProcess(ProcessBean process) {
        this.process = process;
    }

    public void setFastType(FastTypeBean fastType) {
        this.fastType = fastType;
    }

    public void setExtInfos(List<?> extInfos) {
        this.extInfos = extInfos;
    }

    /**
     * Bound to the bonuses key. Of its twenty fields, five are raw Object and follow the same
     * untyped mapping as the outer class.
     */
    public static class BonusesBean {

        private Object version;
        private String preUuid;
        private String taskTitle;
        private Object ration;
        /**
         * A JSON integer lands here as a double, so 5 reads back as 5.0. A missing or null amount
         * stays 0.0, because Gson never assigns null to a primitive field.
         */
        private double amount;
        private double validAmount;
        private String accountCode;
        private String accountName;
        private Object title;
        private String description;
        private String taskCode;
        private Object productId;
        private Object defCode;
        /**
         * Gson's boolean reading also accepts a quoted string: "true" gives true and any other
         * string gives false. The same holds for popularity below.
         */
        private boolean hide;
        private boolean popularity;
        private String popularityUrl;
        private String popularityValue;
        private String popularityContent;
        private String popularityButton;
        private String popupIcon;

        /**
         * Parses only the inner object, for example the value of "bonuses", not the whole
         * envelope. Passing the outer JSON here would just leave every field at its default, since
         * none of its keys match.
         */
        public static BonusesBean objectFromData(String str) {

            return new Gson().fromJson(str, BonusesBean.class);
        }

        public Object getVersion() {
            return version;
        }

        public String getPreUuid() {
            return preUuid;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public Object getRation() {
            return ration;
        }

        public double getAmount() {
            return amount;
        }

        public double getValidAmount() {
            return validAmount;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public String getAccountName() {
            return accountName;
        }

        public Object getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public Object getProductId() {
            return productId;
        }

        public Object getDefCode() {
            return defCode;
        }

        public boolean isHide() {
            return hide;
        }

        public boolean isPopularity() {
            return popularity;
        }

        public String getPopularityUrl() {
            return popularityUrl;
        }

        public String getPopularityValue() {
            return popularityValue;
        }

        public String getPopularityContent() {
            return popularityContent;
        }

        public String getPopularityButton() {
            return popularityButton;
        }

        public String getPopupIcon() {
            return popupIcon;
        }

        public void setVersion(Object version) {
            this.version = version;
        }

        public void setPreUuid(String preUuid) {
            this.preUuid = preUuid;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public void setRation(Object ration) {
            this.ration = ration;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setValidAmount(double validAmount) {
            this.validAmount = validAmount;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        public void setDefCode(Object defCode) {
            this.defCode = defCode;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setPopularity(boolean popularity) {
            this.popularity = popularity;
        }

        public void setPopularityUrl(String popularityUrl) {
            this.popularityUrl = popularityUrl;
        }

        public void setPopularityValue(String popularityValue) {
            this.popularityValue = popularityValue;
        }

        public void setPopularityContent(String popularityContent) {
            this.popularityContent = popularityContent;
        }

        public void setPopularityButton(String popularityButton) {
            this.popularityButton = popularityButton;
        }

        public void setPopupIcon(String popupIcon) {
            this.popupIcon = popupIcon;
        }
    }

    /**
     * Bound to controlSwitch. All five fields are primitives, so any key that is absent reads as
     * false or 0, and absence cannot be told apart from an explicit false or 0.
     */
    public static class ControlSwitchBean {

        private boolean show;
        private boolean hide;
        /**
         * Gson accepts a whole-valued number for an int, so 2.0 becomes 2. A fractional value such
         * as 2.5 throws JsonSyntaxException and aborts the whole envelope parse.
         */
        private int packetType;
        private boolean viewVideo;
        private boolean showPacket;

        public static ControlSwitchBean objectFromData(String str) {

            return new Gson().fromJson(str, ControlSwitchBean.class);
        }

        public boolean isShow() {
            return show;
        }

        public boolean isHide() {
            return hide;
        }

        public int getPacketType() {
            return packetType;
        }

        public boolean isViewVideo() {
            return viewVideo;
        }

        public boolean isShowPacket() {
            return showPacket;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setPacketType(int packetType) {
            this.packetType = packetType;
        }

        public void setViewVideo(boolean viewVideo) {
            this.viewVideo = viewVideo;
        }

        public void setShowPacket(boolean showPacket) {
            this.showPacket = showPacket;
        }
    }

    /**
     * Bound to dbonuses. bnum is a double while dnum is an int, so a fractional value only parses
     * into bnum.
     */
    public static class DbonusesBean {

        /**
         * Declared as a String, so the JSON must carry a quoted string or a scalar. A raw JSON
         * array under arrayString makes the parse throw instead of being stored.
         */
        private String arrayString;
        private double bnum;
        private int dnum;
        private boolean hide;
        private String dbonusesCode;
        private String btnTips;

        public static DbonusesBean objectFromData(String str) {

            return new Gson().fromJson(str, DbonusesBean.class);
        }

        public String getArrayString() {
            return arrayString;
        }

        public double getBnum() {
            return bnum;
        }

        public int getDnum() {
            return dnum;
        }

        public boolean isHide() {
            return hide;
        }

        public String getDbonusesCode() {
            return dbonusesCode;
        }

        public String getBtnTips() {
            return btnTips;
        }

        public void setArrayString(String arrayString) {
            this.arrayString = arrayString;
        }

        public void setBnum(double bnum) {
            this.bnum = bnum;
        }

        public void setDnum(int dnum) {
            this.dnum = dnum;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setDbonusesCode(String dbonusesCode) {
            this.dbonusesCode = dbonusesCode;
        }

        public void setBtnTips(String btnTips) {
            this.btnTips = btnTips;
        }
    }

    /**
     * Bound to numLimit. usedNum and maxNum are stored as given and never compared here, so
     * nothing stops usedNum from exceeding maxNum.
     */
    public static class NumLimitBean {

        private int usedNum;
        private int maxNum;
        private boolean hide;
        private int limitType;

        public static NumLimitBean objectFromData(String str) {

            return new Gson().fromJson(str, NumLimitBean.class);
        }

        public int getUsedNum() {
            return usedNum;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public boolean isHide() {
            return hide;
        }

        public int getLimitType() {
            return limitType;
        }

        public void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setLimitType(int limitType) {
            this.limitType = limitType;
        }
    }

    /**
     * Bound to info. isCheck, isFinish and disable are ints, not booleans, so a JSON true or false
     * under those keys throws during parsing, while 0 and 1 parse normally.
     */
    public static class InfoBean {

        private String description;
        private String taskCode;
        private int maxNum;
        private String buttonText;
        private int status;
        private String title;
        private boolean hide;
        private boolean show;
        private String taskGroup;
        /**
         * Raw Object under a typed parent, so reward follows the untyped mapping: an object
         * becomes a map and a number a Double.
         */
        private Object reward;
        private int setting;
        private String headImg;
        private int isCheck;
        private int isFinish;
        private int disable;

        public static InfoBean objectFromData(String str) {

            return new Gson().fromJson(str, InfoBean.class);
        }

        public String getDescription() {
            return description;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public String getButtonText() {
            return buttonText;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isHide() {
            return hide;
        }

        public boolean isShow() {
            return show;
        }

        public String getTaskGroup() {
            return taskGroup;
        }

        public Object getReward() {
            return reward;
        }

        public int getSetting() {
            return setting;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public int getIsFinish() {
            return isFinish;
        }

        public int getDisable() {
            return disable;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTaskCode(String taskCode) {
            this.taskCode = taskCode;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setTaskGroup(String taskGroup) {
            this.taskGroup = taskGroup;
        }

        public void setReward(Object reward) {
            this.reward = reward;
        }

        public void setSetting(int setting) {
            this.setting = setting;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        public void setIsFinish(int isFinish) {
            this.isFinish = isFinish;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }
    }

    /**
     * Bound to timer. nextTime is an int, so a JSON number beyond the int range, or one with a
     * fractional part, fails the parse rather than being clamped.
     */
    public static class TimerBean {

        private boolean hide;
        private int nextTime;

        public static TimerBean objectFromData(String str) {

            return new Gson().fromJson(str, TimerBean.class);
        }

        public boolean isHide() {
            return hide;
        }

        public int getNextTime() {
            return nextTime;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setNextTime(int nextTime) {
            this.nextTime = nextTime;
        }
    }


    /**
     * Bound to process. The three numeric fields are doubles and are stored as given, with no
     * ratio or progress derived from them here. defCode stays an untyped Object, as in
     * BonusesBean.
     */
    public static class ProcessBean {

        private double setup;
        private double destNum;
        private double currentNum;
        private Object defCode;
        private boolean hide;
        private int type;

        public static ProcessBean objectFromData(String str) {

            return new Gson().fromJson(str, ProcessBean.class);
        }

        public double getSetup() {
            return setup;
        }

        public double getDestNum() {
            return destNum;
        }

        public double getCurrentNum() {
            return currentNum;
        }

        public Object getDefCode() {
            return defCode;
        }

        public boolean isHide() {
            return hide;
        }

        public int getType() {
            return type;
        }

        public void setSetup(double setup) {
            this.setup = setup;
        }

        public void setDestNum(double destNum) {
            this.destNum = destNum;
        }

        public void setCurrentNum(double currentNum) {
            this.currentNum = currentNum;
        }

        public void setDefCode(Object defCode) {
            this.defCode = defCode;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Has no fields, so any object under activityInfo parses to an empty instance and its content
     * is dropped. Only whether the key was present and non-null survives.
     */
    public static class ActivityInfoBean {
        public static ActivityInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, ActivityInfoBean.class);
        }
    }

    /**
     * Bound to fastType. Its int field has the same name, so in JSON the value sits at
     * fastType.fastType.
     */
    public static class FastTypeBean {

        private int fastType;
        private String fastCode;
        private String buttonText;
        private boolean hide;
        private String fastValue;

        public static FastTypeBean objectFromData(String str) {

            return new Gson().fromJson(str, FastTypeBean.class);
        }

        public int getFastType() {
            return fastType;
        }

        public String getFastCode() {
            return fastCode;
        }

        public String getButtonText() {
            return buttonText;
        }

        public boolean isHide() {
            return hide;
        }

        public String getFastValue() {
            return fastValue;
        }

        public void setFastType(int fastType) {
            this.fastType = fastType;
        }

        public void setFastCode(String fastCode) {
            this.fastCode = fastCode;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public void setFastValue(String fastValue) {
            this.fastValue = fastValue;
        }
    }

    /**
     * Like ActivityInfoBean, it declares no fields, so everything under extInfo is parsed and then
     * discarded.
     */
    public static class ExtInfoBean {
        public static ExtInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, ExtInfoBean.class);
        }
    }
}
