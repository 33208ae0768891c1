// Stand-in for Anko's AnkoException (org.jetbrains.anko:anko-commons, which no registry serves).
package org.jetbrains.anko

open class AnkoException(message: String = "") : RuntimeException(message)
