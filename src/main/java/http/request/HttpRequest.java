/*
 * Describes a request that exposes attributes, a method, a URL and its client call. The request's
 * coroutine context is not stored separately.
 */
package http.request;

import IiI1Ii1Ll1l1I.II1IlLi1iL_2;

import IiilIILiLI1.Il1iIlL1L_2;

import IlILllii1.IIL11iiiI1_2;
import IlILllii1.ILIlLiLl1I;
import IlILllii1.Iililli1lI;

import app.attributes.iLlll1lIIL_2;

import kotlin.coroutines.CoroutineContext;

public interface HttpRequest extends Iililli1lI, Il1iIlL1L_2 {
    public iLlll1lIIL_2 getAttributes();

    @Override
    default CoroutineContext getCoroutineContext() {
        return getClientCall().getCoroutineContext();
    }

    ILIlLiLl1I getMethod();

    IIL11iiiI1_2 getUrl();

    public II1IlLi1iL_2 getClientCall();
}
