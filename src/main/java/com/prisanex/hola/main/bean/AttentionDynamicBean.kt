/*
 * Describes a tag's followed feed: its wallpapers, tag details, author list and counts, and
 * implements Serializable for Java serialization.
 */
package com.prisanex.hola.main.bean

import java.io.Serializable

/**
 * Serializing an instance succeeds only if the runtime lists behind dataList and authorList, and
 * each WallpaperBean, are serializable too.
 */
data class AttentionDynamicBean(val dataList: List<WallpaperBean>
                                ,val myFollowCount:Int
                                ,val totalRecords:Int
                                ,val followed:Int
                                ,val tagDescription:String
                                ,val tagId:String
                                ,val tagImg:String
                                ,val tagName:String
                                ,val authorList:List<String>
                                ,val authorCount:Int
                                ,val newTrendNum:Int):Serializable
