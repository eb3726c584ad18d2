/*
 * Holds one user's profile, counters and status flags as an immutable value, with the flags stored
 * as integer codes rather than booleans.
 */
package com.prisanex.hola.user.model

/**
 * Every property except levelLogos is non-nullable and has no default, so each one must be
 * supplied when building an instance; equality, hashCode, toString and copy are generated from all
 * twenty-four properties.
 */
data class UserInfoBean(
    val checkInStatus: Int,  //用户签到状态：0：今日未签到；1：今日已签到
    val checkInTime: String,
    val createTime: String,
    val followMeCount: Long,  //关注我的数量
    val followed: Int, // 该账号是否被我关注 0：未关注；1：已关注
    val myFollowCount: Long,
    val newCommentMsgCount: Long,
    val newSysMsgCount: Long,
    val signature: String,
    val userId: Long,
    val userImg: String,
    val userLevel: Long, //用户等级
    val userName: String,
    val likeCount: Long, //点赞数
    val worksCount: Int,  //壁纸作品数量
    val likeSimilar: Float,   // 点赞相似度
    val receiveLike: Long,  // 获赞数
    val levelLogos: List<LevelDetail> = emptyList(), //等级标识列表
    val birthday : String,   // 生日日期
    val trade : String,   // 行业（职业）
    val city : String,   // 城市
    val sex : Int ,  //  用户性别：0未选择；1男；2女
    val remainRandom : Int,  //  剩余某些功能的使用次数
    val onlyShowConstellation : Int  //  是否仅显示星座（0:否，1是）
)
