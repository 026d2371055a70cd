/*
 * Chooses which way a looping list should scroll to reach an adapter position. It measures the
 * direct gap and the wrap-around gap from the target to the first and to the last visible item,
 * and takes the shortest. The layout manager then converts that adapter-order direction into a
 * movement direction.
 */
package com.zaldador.utilslib.weight.loopinglayout

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 计算两个位置之间的直接距离，以及绕过列表首尾的距离
 */
fun computeDistancePair(position: Int, anotherPosition: Int, itemCount: Int): Pair<Int, Int> {
    val aPDistance = abs(position - anotherPosition)
    // Gives the wrap-around gap, e.g. positions 1 and 8 in 10 items give 1 + 10 - 8 = 3, against a
    // direct gap of 7.
    val bPDistance = min(position, anotherPosition) + itemCount - max(position, anotherPosition)

    return aPDistance to bPDistance
}

fun defaultDecider(position: Int, layoutManager: LoopingLayoutManager, itemCount: Int): Int {
    return computeScrollDirection(position, layoutManager, itemCount)
}

/**
 * 按到可见首尾项的最短路线决定滚动方向
 */
fun computeScrollDirection(position: Int, layoutManager: LoopingLayoutManager, itemCount: Int): Int {
    if (layoutManager.topLeftIndex == position) {
        return -1
    }

    if (layoutManager.bottomRightIndex == position) {
        return 1
    }

    val (aDistanceToP, bDistanceToP) = computeDistancePair(position, layoutManager.topLeftIndex, itemCount)
    val aPToDirection = position < layoutManager.topLeftIndex
    val (aDistanceToQ, bDistanceToQ) = computeDistancePair(position, layoutManager.bottomRightIndex, itemCount)
    val qPToDirection = position < layoutManager.bottomRightIndex

    val minDistance = arrayOf(aDistanceToP, bDistanceToP, aDistanceToQ, bDistanceToQ).minOrNull()
    val minIsAorB = minDistance == aDistanceToP || minDistance == aDistanceToQ
    val minDirection = when (minDistance) {
        // A direct gap keeps the plain comparison and a wrap-around gap reverses it, so true means
        // heading toward lower adapter indices and becomes -1. On a tie the first matching branch
        // wins.
        aDistanceToP, bDistanceToP -> aPToDirection == minIsAorB
        aDistanceToQ, bDistanceToQ -> qPToDirection == minIsAorB
        else -> throw IllegalStateException()
    }

    return layoutManager.convertAdapterDirToMovementDir(if (minDirection) -1 else 1)
}
