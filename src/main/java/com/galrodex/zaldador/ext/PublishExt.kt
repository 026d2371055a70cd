/*
 * The publish page's words and rules by the channel type it publishes (PublishCircleChannelType):
 * a post (DEFAULT), a notice, a question or a guide; another type reads as a post.
 */
package com.galrodex.zaldador.ext

import android.content.Context
import androidx.annotation.ArrayRes
import com.galrodex.model.bean.PublishCircleChannelType
import com.galrodex.zaldador.R

private fun Context.byType(@ArrayRes words: Int, channelType: Int): String =
    resources.getStringArray(words).let { it.getOrNull(channelType) ?: it[0] }

/** The page's title. */
fun getChannelName(context: Context, channelType: Int): String =
    context.byType(R.array.publish_page_titles, channelType)

fun getDynamicSendButton(context: Context, channelType: Int): String =
    context.byType(R.array.publish_send_buttons, channelType)

fun getDynamicTitleHint(context: Context, channelType: Int): String =
    context.byType(R.array.publish_title_hints, channelType)

fun getDynamicContentHint(context: Context, channelType: Int): String =
    context.byType(R.array.publish_content_hints, channelType)

/** The tip beside the media grid's add tile: what may be added, and how many. */
fun getDynamicCountDisplay(context: Context, channelType: Int): String =
    context.byType(R.array.publish_media_tips, channelType)

/** A question's title may be longer than the title of a notice or a guide. */
fun getTitleMaxLength(channelType: Int): Int =
    if (channelType == PublishCircleChannelType.PUBLISH_TYPE_ASK_QUESTION.value) 50 else 30

/** Only a post picks its circle channel and topics under its media, and only a post may be a video. */
fun hasTopicFooter(channelType: Int): Boolean = channelType == PublishCircleChannelType.DEFAULT.value

fun isVideoSelectable(channelType: Int): Boolean = channelType == PublishCircleChannelType.DEFAULT.value
