// Stand-in for the chat SDK's customer model (the SDK core is not in the tree nor served).
package model

import java.io.Serializable

data class KusCustomer(val id: String) : Serializable
