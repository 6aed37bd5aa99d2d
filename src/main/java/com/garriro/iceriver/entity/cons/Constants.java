/*
 * Collects the server request addresses as public static final Strings. Almost all are BASE
 * followed by a query of g, m and a parameters; BASE already ends in '?', so LOGIN is BASE's text
 * with g=Users&m=register&a=login appended directly, and a caller adding parameters must start
 * with '&'. Each is a compile-time constant, so javac copies its value into every class that reads
 * it, and a change to BASE reaches only classes recompiled afterwards. Letter case in g and m
 * differs between constants (Users and users, Team and team) and is sent exactly as written, so
 * changing it changes the request.
 */
package com.garriro.iceriver.entity.cons;

/**
 * 接口
 */
public class Constants {
    // 基础请求地址
    public static final String BASE = "https://app.medportal.example/index.php?";

    /**
     * Stands apart from BASE: it uses http rather than https, ends in '/' instead of '?', and no
     * constant in this class is built on it. Appending a g, m, a query to it would not give the
     * same request as the BASE-derived constants, so it cannot replace BASE as a prefix.
     */
    public static final String INDEX = "http://www.medportal.example/";

    /**
     * 登录
     */
    public static final String LOGIN = BASE + "g=Users&m=register&a=login";
    /**
     * 注册
     */
    public static final String REGISTER = BASE + "g=Users&m=register&a=register";
    /**
     * 重置密码
     */
    public static final String RESET = BASE + "g=Users&m=register&a=resetPass";

    /**
     * 首页（学术分享）
     */
    public static final String HOME = BASE + "g=Users&m=user&a=academicShare";
    /**
     * 文章分类列表
     */
    public static final String HOME_LISTS = BASE + "g=Article&m=article&a=catList";
    /**
     * 版本升级
     */
    public static final String VERSION = BASE + "g=users&m=user&a=version";

    /**
     * 接收病人传过来的信息，是否有新的问题
     */
    public static final String CIRCLE_NOTIFY = BASE + "g=team&m=team&a=allnum";
    /**
     * Carries no doc comment; it shares g=team and m=team with CIRCLE_NOTIFY above and differs
     * only in the a value, while the team list block below writes Team with a capital T.
     */
    public static final String EWM_TEAM_LIST = BASE + "g=team&m=team&a=getqcode";

    /**
     * ——————————————病人列表相关————————————————
     */
    /**
     * 病人列表
     */
    public static final String PERSON_LIST_NEW = BASE + "g=Patients&m=patients&a=patientsListNew";
    /**
     * 创建并编辑分类
     */
    public static final String SORT = BASE + "g=Patients&m=patients&a=editCat";
    /**
     * 获取分类列表
     */
    public static final String SORT_LIST = BASE + "g=Patients&m=patients&a=catList";
    /**
     * 获取病人信息
     */
    public static final String PERSON_INFO = BASE + "g=Patients&m=patients&a=patientsInfo";
    /**
     * 编辑病人信息
     */
    public static final String SET_INFO_NAME = BASE + "g=Patients&m=patients&a=editPatientsInfo";
    /**
     * 获取历史诊疗
     */
    public static final String PERSON_RECORD = BASE + "g=Patients&m=patients&a=recipeRecord";
    /**
     * 删除分类
     */
    public static final String DEL_SORT = BASE + "g=Patients&m=patients&a=delCat";
    /**
     * 移动好友
     */
    public static final String MOVE_FRIENDS = BASE + "g=Patients&m=patients&a=moveCat";


    // ————————————————————————————————团队列表相关
    /**
     * 团队列表
     */
    public static final String CIRCLE_TEAM_LIST = BASE + "g=Team&m=team&a=teamList";
    /**
     * 创建团队并邀请成员加入团队接口
     */
    public static final String CIRCLE_TEAM_APPLY = BASE + "g=Team&m=team&a=applyTeam";
    /**
     * 团队申请列表
     */
    public static final String CIRCLE_TEAM_APPLY_LIST = BASE + "g=Team&m=team&a=applyList";
    /**
     * 同意团队加入
     */
    public static final String CIRCLE_TEAM_AGREE = BASE + "g=Team&m=team&a=agreeTeam";
    /**
     * 团队详情
     */
    public static final String CIRCLE_TEAM_DETAIL = BASE + "g=Team&m=team&a=teamDetail";

    /**
     * 设置群成员状态
     */
    public static final String CIRCLE_TEAM_STATUS = BASE + "g=Team&m=team&a=userstatus";

    /**
     * 团队成员详情
     */
    public static final String CIRCLE_TEAM_MEMBER_DETAIL = BASE + "g=Team&m=team&a=memberDetail";

    /**
     * 团队成员删除
     */
    public static final String CIRCLE_TEAM_MEMBER_DELETE = BASE + "g=Team&m=team&a=memberDelete";
    /**
     * 退出群聊
     */
    public static final String CIRCLE_TEAM_EXIT = BASE + "g=Team&m=team&a=outTeam";


    /**
     * 朋友圈  邀请消息
     */
    public static final String CIRCLE_DOC_INVITE = BASE + "g=Circle&m=circle&a=inviteFriends";

    /**
     * 朋友圈  邀请消息列表
     */
    public static final String CIRCLE_DOC_INVITE_LIST = BASE + "g=Circle&m=circle&a=friendsList";
    /**
     * 朋友圈  邀请好友同意
     */
    public static final String CIRCLE_DOC_AGREE = BASE + "g=Circle&m=circle&a=agreeFriends";

    /**
     * 医生朋友圈
     */
    public static final String CIRCLE_DOC_ALL = BASE + "g=Circle&m=circle&a=allDoctor";
    /**
     * 朋友圈好友的好友
     */
    public static final String CIRCLE_DOC_OTHER = BASE + "g=Circle&m=circle&a=otherDoctor";
    /**
     * ————————————————————————————————平台咨询
     */
    /**
     * 咨询列表
     */
    public static final String CIRCLE_PLAT_LIST = BASE + "g=Team&m=team&a=consultationList";
    /**
     * 删除平台咨询
     */
    public static final String CIRCLE_PLAT_DELETE = BASE + "g=team&m=team&a=deletezz";
    /**
     * 平台咨询删除医生
     */
    public static final String CIRCLE_PLAT_DOC_DELETE = BASE + "g=circle&m=circle&a=deletedoctor";
    /**
     * 发起平台咨询
     */
    public static final String CIRCLE_PLAT_REQ = BASE + "g=Team&m=team&a=consultationSub";
    /**
     * 平台咨询会诊列表
     */
    public static final String CIRCLE_PLAT_REQ_LIST = BASE + "g=Team&m=team&a=hzList";
    /**
     * 同意平台咨询
     */
    public static final String CIRCLE_PLAT_REQ_AGREE = BASE + "g=Team&m=team&a=consultationOk";
    /**
     * 选择转诊医生列表
     */
    public static final String CIRCLE_PLAT_DOC_LIST = BASE + "g=Team&m=team&a=consultationDoctor";
    /**
     * 转诊记录
     */
    public static final String CIRCLE_PLAT_DOC_RECORD = BASE + "g=Team&m=team&a=zhuanzhenList";
    /**
     * 选择转诊医生 写备注
     */
    public static final String CIRCLE_PLAT_DOC_REMARK = BASE + "g=Team&m=team&a=noteDetail";
    /**
     * 通过朋友圈获取 转诊医生信息
     */
    public static final String CIRCLE_PLAT_DOC_INFO = BASE + "g=Team&m=team&a=doctorDetail";

    /**
     * 主治团队列表
     */
    public static final String ZHULI_TEAM_LIST = BASE + "g=Patients&m=patients&a=doctorsList";


    /**
     * 我的页面
     */
    /*
     * 用户导航条
     * */
    public static final String MINE_USER_INFO = BASE + "g=users&m=user&a=userInfo";
    /*
     * 用户导航条认证
     * */
    public static final String MINE_USER_CHECK = BASE + "g=users&m=user&a=userInfos";
    /*
     * 用户导航条认证提交
     * */
    public static final String MINE_USER_CHECK_EDIT = BASE + "g=users&m=user&a=certification";
    /*
     * 用户导航条信息编辑
     * */
    public static final String MINE_USER_INFO_EDIT = BASE + "g=users&m=user&a=userinfoEdit";
    /**
     * 我的二维码
     */
    public static final String MINE_USER_INFO_CODE = BASE + "g=Users&m=user&a=qr_code";
    /**
     * 用户导航条信息删除
     * */
    public static final String MINE_USER_DEL = BASE + "g=users&m=user&a=userDel";
    /**
     * 获取 accid 与 token
     */
    public static final String MINE_TEAM_INFO = BASE + "g=users&m=user&a=accid_token";
    /**
     * 关于我们
     */
    public static final String MINE_USER_SETTING_ABOUT = BASE + "g=aboutus&m=aboutus&a=index";
    /**
     * 个人信息 绑定手机号
     */
    public static final String MINE_USER_SETTING_BIND_PHONE = BASE + "g=Users&m=user&a=boundMobile";
    /**
     * 个人信息 设置新密码
     */
    public static final String MINE_USER_SETTING_CHANGE_PSWD = BASE + "g=Users&m=user&a=updatePwd";
    /**
     * 专家名片
     */
    public static final String MINE_BASE_INFO = BASE + "g=Users&m=user&a=userInfo_ok";
    /**
     * 专家名片 个人简介
     */
    public static final String MINE_BASE_INFO_USERINFO = BASE + "g=Users&m=user&a=doctorAbstract";
    /**
     * 执业经历
     */
    public static final String MINE_BASE_INFO_JOBHISTORY = BASE + "g=Users&m=user&a=practiceExperience";
    /**
     * 擅长疾病 列表
     */
    public static final String MINE_BASE_INFO_FOCUS_LIST = BASE + "g=Users&m=user&a=majorList";
    /**
     * 擅长疾病 添加
     */
    public static final String MINE_BASE_INFO_FOCUS_ADD = BASE + "g=Users&m=user&a=major";
    /**
     * 擅长疾病 删除
     */
    public static final String MINE_BASE_INFO_FOCUS_DELETE = BASE + "g=Users&m=user&a=majorDelete";
    /**
     * 荣誉证书 列表
     */
    public static final String MINE_BASE_INFO_HONOR_LIST = BASE + "g=Users&m=user&a=honorList";
    /**
     * 荣誉证书 添加
     */
    public static final String MINE_BASE_INFO_HONOR = BASE + "g=Users&m=user&a=honor";
    /**
     * 荣誉证书 删除
     */
    public static final String MINE_BASE_INFO_HONOR_DELETE = BASE + "g=Users&m=user&a=honorDelete";
    /**
     * 个人地址信息
     */
    public static final String MINE_ADDR_SELECT = BASE + "g=patients&m=patients&a=area";
    /**
     * 好友申请
     */
    public static final String PERSON_ADD = BASE + "g=Team&m=team&a=setTeamOutStatus";
    /**
     * 群外好友列表
     */
    public static final String PERSON_LIST_EXIT = BASE + "g=Team&m=team&a=getTeamOutList";

    /**
     * 设置诊疗金额
     */
    public static final String SETMONEYTYPE = BASE + "g=users&m=user&a=setCharge";
    /**
     * 获取诊疗金额
     */
    public static final String GETMONEYTYPE = BASE + "g=users&m=user&a=getCharge";
    /**
     * 诊疗订单
     */
    public static final String IMCOME = BASE + "g=users&m=user&a=adviceOrder";
    /**
     * 我的钱包 列表接口
     */
    public static final String MYACCOUNT = BASE + "g=withdraw&m=withdraw&a=info";
    /**
     * 收益明细列表
     */
    public static final String WITHDRAWDETAILS = BASE + "g=withdraw&m=withdraw&a=mingxi";
    /**
     * 提现接口
     */
    public static final String WITHDRAW = BASE + "g=withdraw&m=withdraw&a=withdraw";
    /**
     * 提现说明接口
     */
    public static final String SHUOMING = BASE + "g=withdraw&m=withdraw&a=getSxsm";
    /**
     * 绑定支付宝
     */
    public static final String BANDPAY = BASE + "g=users&m=user&a=bindAlipay";
    /**
     * 医院列表
     */
    public static final String HOSPITALLIST = BASE + "g=users&m=hospital&a=hospitalList";

    /**
     * Shares g=users and m=user with the MINE_USER_INFO family, differing only in the a value; it
     * has no doc comment, and like every BASE-derived constant its value is fixed when the class
     * is compiled.
     */
    public static final String AFTERSALE_DETAILS = BASE + "g=users&m=user&a=backDetail";


    /**
     * Despite the PERSON_ prefix, this uses lowercase g=patients like MINE_ADDR_SELECT rather than
     * the Patients spelling of the patient list block; the constant's name places no rule on the
     * route it holds.
     */
    public static final String PERSON_SUGGESTION = BASE + "g=patients&m=patients&a=goodsList";


}
