/*
 * Runs one request through c_2.b and routes the outcome: for the OK_HTTP_RESPONSE type the raw b0
 * goes to request.b, a status of 400 or more becomes an error, and anything else is parsed by h
 * and delivered through c or reported as an error.
 */
package c.b.g;

import c.b.b.e_2;
import c.b.b.f_2;

import g.b0;

public class d_2
        implements Runnable {
    public final c.b.b.a_2 e;
    public final int d;
    public final e_2 c_4;

    public d_2(c.b.b.a_2 request) {
        this.e = request;
        this.d = request.d;
        this.c_4 = request.b_4;
    }

    // Reports the error to the request through the executor
    public final void a(final c.b.b.a_2 request, final c.b.d.a_2 error) {
        ((c.b.c.c_2) c.b.c.b_2.a().a).c.execute(new Runnable() {
            @Override
            public void run() {
                request.a(error);
                request.d();
            }
        });
    }

    @Override
    public void run() {
        b0 response = null;
        try {
            response = c_2.b(this.e);

            c.b.b.a_2 request = this.e;

            boolean isWrap = request.e == f_2.OK_HTTP_RESPONSE;

            if (isWrap) {
                request.b(response);
            } else {
                if (response.e >= 400) {
                    c.b.d.a_2 error = new c.b.d.a_2(response);
                    b.i.b.b_2.O(error, this.e, response.e);
                    a(request, error);

                } else {
                    // A parse result with b set carries an error; otherwise the raw response is
                    // stored in c before delivery.
                    c.b.b.b_2 parsedResponse = request.h(response);

                    if (parsedResponse.b != null) {
                        a(this.e, parsedResponse.b);
                    } else {
                        parsedResponse.c = response;

                        this.e.c(parsedResponse);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from c_2.b, parsing or delivery all become one error sent through a().
            a(this.e, new c.b.d.a_2(e));
        } finally {
            // Runs even on failure, when response may still be null.
            b.i.b.b_2.q(response, this.e);
        }
    }
}
