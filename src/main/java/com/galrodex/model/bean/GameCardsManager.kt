/*
 * Bound game cards plus an optional tip text about automatic binding.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class GameCardsManager(
    val game_cards: List<GameCard>? = null,
    val auto_bind_tip: String? = null
) : Serializable
