// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout's interfaces.
package com.scwang.smartrefresh.layout.api

/**
 * Empty, unlike the library's interface with its refresh controls.
 */
interface RefreshLayout
