// Stand-in for the Kustomer chat SDK's widget type (the SDK core behind com.dranebex is not in the tree nor served).
package com.dranebex.core.models

enum class KusWidgetType { DEFAULT }
