/*
 * Builds self-contained HTML pages that load the Mercado Pago JS SDK and render a Bricks widget,
 * for display in a web view. getScript renders the card payment form, and its onSubmit handler
 * serialises the form data to JSON and passes it to onTryPayment on a page object named Android,
 * so the host must expose a JavaScript interface under that name before loading the page.
 * getThreeDsScript renders the status screen brick for an existing payment, using a challenge
 * request and resource URL supplied as arguments. Every interpolated string goes through escapeJs,
 * while numbers are inserted as raw Kotlin text.
 */
package com.sollezo.tickets.helpers

class MercadopagoBrick {
    companion object {
        // Escapes a value so it can be embedded safely inside a quoted JS string in an inline script
        private fun String.escapeJs(): String = this
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\"", "\\\"")
            .replace("<", "\\u003C")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

        /**
         * amount and maxMsi go into the script as Kotlin's toString output, so 150.0 becomes the
         * JS literal 150.0 and 1.0E7 stays in exponent form, which JavaScript also parses as a
         * number; maxMsi caps the installments the form offers.
         */
        fun getScript(
            brickPublicKey: String,
            amount: Double,
            email: String?,
            maxMsi: Int
        ): String {
            // trimIndent strips the whitespace that all lines share and drops the blank first and
            // last lines, so the page starts at the html tag; the created brick controller is kept
            // on window.cardPaymentBrickController for later scripts in the page.
            return """
            <html>

            <head>
                <script src="https://sdk.mercadopago.com/js/v2"></script>
            </head>

            <body>
                <div id="cardPaymentBrick_container"></div>
                <script>
                    const mp = new MercadoPago('${brickPublicKey.escapeJs()}', {
                        locale: 'es-MX'
                    });
                    const bricksBuilder = mp.bricks();
                    const renderCardPaymentBrick = async (bricksBuilder) => {
                        const settings = {
                            initialization: {
                                amount: $amount,
                                payer: {
                                    email: "${email?.escapeJs()}",
                                },
                            },
                            customization: {
                                hideFormTitle: true,
                                visual: {
                                    style: {
                                        customVariables: {
                                            theme: 'flat',
                                        }
                                    }
                                },
                                paymentMethods: {
                                    maxInstallments: $maxMsi,
                                }
                            },
                            callbacks: {
                                onReady: () => {},
                                onSubmit: (cardFormData) => {
                                    const jsondData = JSON.stringify(cardFormData)
                                    console.log(jsondData)
                                    Android.onTryPayment(jsondData)
                                },
                                onError: (error) => {
                                    console.log(error)
                                },
                            },
                        };
                        window.cardPaymentBrickController = await bricksBuilder.create('cardPayment', 'cardPaymentBrick_container', settings);
                    };
                    renderCardPaymentBrick(bricksBuilder);
                </script>
            </body>

            </html>
        """.trimIndent()
        }

        /**
         * paymentId, creq and externalResourceUrl are escaped and placed inside single-quoted JS
         * strings, so quotes or a closing script tag in them cannot end the string; the error back
         * URL is fixed text.
         */
        fun getThreeDsScript(
            brickPublicKey: String,
            paymentId: String,
            creq: String,
            externalResourceUrl: String
        ): String {
            // Unlike the card form, this page uses the locale 'es' and has no onSubmit, so it
            // never calls the Android interface; its controller is stored on
            // window.statusScreenBrickController.
            return """
                <html>
                    <head>
                      <script src="https://sdk.mercadopago.com/js/v2"></script>
                    </head>
                    <body>
                      <div id="statusScreenBrick_container"></div>
                      <script>
                        const mp = new MercadoPago('${brickPublicKey.escapeJs()}', {
                          locale: 'es'
                        });
                        const bricksBuilder = mp.bricks();
                        const renderStatusScreenBrick = async (bricksBuilder) => {
                          const settings = {
                            initialization: {
                              paymentId: '${paymentId.escapeJs()}',
                              additionalInfo: {
                                creq: '${creq.escapeJs()}',
                                externalResourceUrl: '${externalResourceUrl.escapeJs()}'
                              }
                            },
                            customization: {
                              visual: {
                                hideStatusDetails: true,
                                hideTransactionDate: true,
                                style: {
                                  theme: 'default',
                                }
                              },
                              backUrls: {
                                'error': 'https://ticketsapp.example/error'
                              }
                            },
                            callbacks: {
                              onReady: () => {
                                console.log("mercado pago brick three ds on ready")
                              },
                              onError: (error) => {
                                console.log(error)
                              },
                            },
                          };
                          window.statusScreenBrickController = await bricksBuilder.create('statusScreen', 'statusScreenBrick_container', settings);
                        };
                        renderStatusScreenBrick(bricksBuilder);
                      </script>
                    </body>
               </html>
        """.trimIndent()
        }
    }
}
