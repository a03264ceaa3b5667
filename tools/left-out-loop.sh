#!/bin/bash
# compile; move files with errors into README's left-out list; repeat until the compile passes
# usage: tools/left-out-loop.sh [project dir]   (each failing file goes into the list with its first error)
cd "${1:-$(dirname "$0")/..}"
for i in $(seq 1 40); do
  L=/tmp/loop-$(basename $PWD).log; mvn -B -o compile > $L 2>&1 && { echo "compile OK after $i"; exit 0; }
  python3 - <<'PY'
import re
log=open('/tmp/loop-'+__import__('os').path.basename(__import__('os').getcwd())+'.log').read()
errs={}
for m in re.finditer(r'^\[ERROR\] (?:file://)?\S*/target/filtered-src/(\S+?\.(?:kt|java)):(?:\[?\d+[,:]\d+\]?) (.*)$',log,re.M):
    errs.setdefault(m.group(1),m.group(2).strip())
import os
errs={p:r for p,r in errs.items() if os.path.exists('src/main/java/'+p)}
if not errs:
    print(log[-3000:]); raise SystemExit(3)
s=open('README.md').read()
head,rest=s.split('## Left out of the build\n',1)
parts=rest.split('\n## ',1)
sec=parts[0]; tail=parts[1] if len(parts)>1 else None
lines=[l for l in sec.split('\n')]
items={}
intro=[]
for l in lines:
    m=re.match(r'^- `([^`]+)`: (.*)$',l)
    if m: items[m.group(1)]=m.group(2)
    elif not items: intro.append(l)
for p,r in errs.items():
    r=r.replace('`',"'")
    if len(r)>110: r=r[:107]+'...'
    items[p]="does not compile: "+r
body='\n'.join(intro).rstrip('\n')+'\n\n'+'\n'.join(f"- `{p}`: {items[p]}" for p in sorted(items))+'\n'
open('README.md','w').write(head+'## Left out of the build\n'+body+('\n## '+tail if tail else ''))
print("excluded",len(errs),"total",len(items))
PY
  [ $? -ne 0 ] && exit 1
done
