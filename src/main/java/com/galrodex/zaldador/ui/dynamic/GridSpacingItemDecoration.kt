package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration

/** Even spacing between the cells of a grid (the wiki components' grids). */
class GridSpacingItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    GridItemDecoration(spanCount, spacing, includeEdge)
