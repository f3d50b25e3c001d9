// Stand-in for the wrapper SwitchLambda id 12 puts around a store reference.
package wrappers

import app.dispatch.StoreRef

class StoreRefWrapper(val ref: StoreRef)
