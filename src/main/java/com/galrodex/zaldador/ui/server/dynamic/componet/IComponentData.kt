package com.galrodex.zaldador.ui.server.dynamic.componet

/**
 * The data a component renderer binds; ComponentBoxBean is the one kind the components carry.
 */
interface IComponentData
