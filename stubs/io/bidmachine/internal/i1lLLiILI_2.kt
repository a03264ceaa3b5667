package io.bidmachine.internal

/** Stands in for the BidMachine SDK's internal type that BidMachine.iILLIILii takes. */
interface i1lLLiILI_2
