/*
 * Holds one wallpaper entry for a list: its image URLs, text metadata, like, collect and comment
 * counts, author, tags and recommended users, plus flags for hiding it and for disabling hide or
 * delete. It implements MultiItemEntity so a multi-type adapter can choose a layout from itemType.
 * It is Serializable, but serializing succeeds only if UserInfo, ImgTag and RecommendUserBean are
 * Serializable too.
 */
package com.prisanex.hola.main.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.prisanex.hola.dync.model.RecommendUserBean
import java.io.Serializable

/**
 * Parameters without defaults, such as sourceSite, commentList and userInfo, must always be
 * passed. Because equals and hashCode are built from the var properties, changing one changes
 * equality.
 */
data class WallpaperBean(
    var bigImg: String = "",
    var id: String = "",
    var category: String = "",
    var middleImg: String = "",
    var smallImg: String = "",
    var sourceDescription: String = "",
    val sourceSite: String,

    /**
     * 标题
     */
    var title: String = "",
    var createTime: String = "",

    /**
     * 是否收藏过
     */
    var collected: Int = 0,

    /**
     * 点赞数
     */
    var likeCount: Int = 0,

    /**
     * 是否点赞过
     */
    var like: Int = 0,

    /**
     * 评论条数
     */
    var commentCount: Int = 0,

    /**
     * 评论列表
     */
    val commentList: MutableList<String>,
    val lastComment: String,

    var likedUsers: List<String>,

    val publishTime: Long,

    /**
     * 拍摄位置
     */
    val shootPosition: String,

    /**
     * 拍摄时间
     */
    val shootTime: String,
    var status: Int,

    /**
     * 用户信息
     */
    val userInfo: UserInfo,

    /**
     * 壁纸标记
     */
    var imgTags: List<ImgTag>,

    /**
     * 推荐用户列表
     */
    var recommendUserListBean: List<RecommendUserBean>,

    //是否隐藏此条目
    var isHidden: Boolean,

    //是否禁用隐藏
    var hiddenDisable: Boolean,

    //是否禁用删除
    var deleteDisable: Boolean
) : MultiItemEntity, Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; a copy starts again
     * at 0.
     */
    override var itemType: Int = 0
}
