package app.ui4

class NodeRendererHandler : xd.k_2 {
    override fun a(visitor: xd.n_2, node: Ye.r_2) {
        // Nodes whose e is null produce no output here.
        if (node.e != null) {
            visitor.c()
            if (node.c is Ye.l_2) {
                visitor.c.a('\n')
            }
        }
    }

    override fun b(visitor: xd.n_2, node: Ye.r_2) {
        visitor.c()

    }

}
